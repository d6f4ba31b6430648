// Stand-in for the LitePal library's model base class; nothing in the app calls its members.
package org.litepal.crud;

public class LitePalSupport {
}
