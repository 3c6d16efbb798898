/*
 * Holds one banner slide: the image to show, a caption and the link opened when the slide is
 * tapped. Instances are built from parsed server JSON and passed to the banner view.
 */
package com.lorravel.skylinesdk.ui.fblike;

public class BannerEntity {
    public String imageUrl;

    public String title;

    /**
     * Starts empty, so a tap handler that ignores empty links does nothing when no link was ever
     * set.
     */
    public String redictUrl = "";


    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRedictUrl() {
        return redictUrl;
    }

    public void setRedictUrl(String redictUrl) {
        this.redictUrl = redictUrl;
    }

    /**
     * Equality and the hash below use only imageUrl and title. Two banners that differ only in
     * redictUrl count as equal, and a null field matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        BannerEntity that = (BannerEntity) o;

        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
        return title != null ? title.equals(that.title) : that.title == null;

    }

    @Override
    public int hashCode() {
        int result = imageUrl != null ? imageUrl.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }
}
