/*
 * Read-only holder for one share request: target platform, title, text, link and image addresses.
 */
package demo.mob.bean;

public class ShareInfoBean {
    private String platform;
    private String title;
    private String text;
    private String url;
    private String imageUrl;
    private String qrcodeUrl;

    public String getPlatform() { return platform; }
    public String getTitle() { return title; }
    public String getText() { return text; }
    public String getUrl() { return url; }
    public String getImageUrl() { return imageUrl; }
    public String getQrcodeUrl() { return qrcodeUrl; }

    @Override
    public String toString() {
        // qrcodeUrl is left out of the string form.
        return "ShareInfoBean{platform=" + platform + ", title=" + title + ", text=" + text + ", url=" + url
                + ", imageUrl=" + imageUrl + "}";
    }
}
