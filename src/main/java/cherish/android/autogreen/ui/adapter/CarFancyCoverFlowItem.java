/*
 * Plain data holder read by CarFancyCoverFlowAdapter. It holds the image URL, the display name and
 * the red-packet value; the selected flag has only a setter.
 */
package cherish.android.autogreen.ui.adapter;

/**
 * 车辆封面列表的一项：图片、名称、是否选中、红包标记（2 表示有红包车）
 */
public class CarFancyCoverFlowItem {

    private String imageUrl;
    private String name;
    private boolean selected;// 调用方的标记，显示时不用
    /**
     * The adapter compares this with 2 to decide whether to show the badge.
     */
    private int redPacket;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(int redPacket) {
        this.redPacket = redPacket;
    }
}
