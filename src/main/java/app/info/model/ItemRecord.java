/*
 * Mutable holder with the same six members as ItemInfo: title, subtitle, image URL, link URL, type
 * and integer position, exposed both as public fields and through plain getters and setters. No
 * value is checked or converted here, so unset strings stay null, position defaults to 0, and no
 * conversion to or from ItemInfo exists in this class.
 */
package app.info.model;

public class ItemRecord {
    public String title;   //타이틀
    public String subtitle;    //서브 타이틀
    public String imageUrl;        //이미지
    public String linkUrl; //링크 URL
    public String type;    //타입
    public int position;   //포지션

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

}
