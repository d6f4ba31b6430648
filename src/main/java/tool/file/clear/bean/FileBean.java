/*
 * Plain holder for a file row. Path and icon id are fixed at construction, while subtitle and
 * label stay null until they are set.
 */
package tool.file.clear.bean;

public class FileBean {
    private int iconId;
    private String path;
    private String subtitle;
    private String label;

    public FileBean(String str, int i) {
        this.path = str;
        this.iconId = i;
    }

    public int getIconId() {
        return iconId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public void extractName(String source) {
        source.lastIndexOf(
                "/" );
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setLabel(String str) {
        this.label = str;
    }

    /**
     * Only path and iconId appear in this text; subtitle and label are left out.
     */
    public String toString() {
        return "FileBean{path='" + this.path + "', iconId=" + this.iconId + '}';
    }
}
