package tool.file.clear.ad;

/**
 * 广告关闭事件
 */
public class AdCloseEvent {
}
