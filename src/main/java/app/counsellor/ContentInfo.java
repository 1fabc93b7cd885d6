/*
 * Plain holder for one content item's name, image URL, text and count, with public fields and
 * matching getters and setters that only assign or return.
 */
package app.counsellor;

public class ContentInfo {
    public String name, imageUrl, text;
    public int count;
    public void setName(String name) {this.name = name;}
    public String getName() {return name;}
    public void setImageUrl(String url) {this.imageUrl = url;}
    public String getImageUrl() {return imageUrl;}
    public void setCount(int count) {this.count = count;}
    public void setText(String text) {this.text = text;}
    public String getText() {return text;}
    public int getCount() {return count;}
}
