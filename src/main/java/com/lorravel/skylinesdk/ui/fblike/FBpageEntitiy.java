/*
 * Holds the Facebook-page settings received from the server: URLs for the event page, the Facebook
 * homepage, sharing and inviting, two status strings and the banner list. FBUtils.parseJsonObject
 * fills it, and the SDK keeps it in a static field that the activity and the dialog read.
 */
package com.lorravel.skylinesdk.ui.fblike;

import java.util.List;

public class FBpageEntitiy {
    /**
     * Like isvalid, this is kept as the raw JSON string. When the parser filled it, a missing key
     * arrives as an empty string, not null.
     */
    private String facebookLikeState;
    private String expurl;
    private String FBHomepageUrl;
    private String isvalid;
    private String shareUrl;
    private String inviteImageUrl;
    private String inviteUrl;
    /**
     * Null when the JSON had no "imags" array. An array whose entries were all skipped gives an
     * empty list instead.
     */
    private List<BannerEntity> fbImagesList;

    public String getFacebookLikeState() {
        return facebookLikeState;
    }

    public void setFacebookLikeState(String facebookLikeState) {
        this.facebookLikeState = facebookLikeState;
    }

    public String getExpurl() {
        return expurl;
    }

    public void setExpurl(String expurl) {
        this.expurl = expurl;
    }

    public String getFBHomepageUrl() {
        return FBHomepageUrl;
    }

    public void setFBHomepageUrl(String FBHomepageUrl) {
        this.FBHomepageUrl = FBHomepageUrl;
    }

    public String getIsvalid() {
        return isvalid;
    }

    public void setIsvalid(String isvalid) {
        this.isvalid = isvalid;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getInviteImageUrl() {
        return inviteImageUrl;
    }

    public void setInviteImageUrl(String inviteImageUrl) {
        this.inviteImageUrl = inviteImageUrl;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }

    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
    }

    public List<BannerEntity> getFbImagesList() {
        return fbImagesList;
    }

    public void setFbImagesList(List<BannerEntity> fbImagesList) {
        this.fbImagesList = fbImagesList;
    }

    @Override
    public String toString() {
        // Includes every field, and the banner list prints through each BannerEntity's own
        // toString.
        return "FBpageEntitiy{" +
                "expurl='" + expurl + '\'' +
                ", FBHomepageUrl='" + FBHomepageUrl + '\'' +
                ", isvalid='" + isvalid + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", inviteImageUrl='" + inviteImageUrl + '\'' +
                ", inviteUrl='" + inviteUrl + '\'' +
                ", facebookLikeState='" + facebookLikeState + '\'' +
                ", fbImagesList=" + fbImagesList +
                '}';
    }
}
