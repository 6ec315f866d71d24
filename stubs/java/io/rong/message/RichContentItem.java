// Stand-in for RongCloud IMKit's RichContentItem (the IM SDK is not served): one article of a
// public-service message.
package io.rong.message;

public class RichContentItem {

    private final String title;
    private final String digest;
    private final String imageUrl;
    private final String url;

    public RichContentItem(String title, String digest, String imageUrl, String url) {
        this.title = title;
        this.digest = digest;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getDigest() {
        return digest;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
