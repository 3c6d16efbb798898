/*
 * Turns the server's Facebook-page JSON into an FBpageEntitiy. The top-level string fields are
 * copied as they are. Each object in the "imags" array becomes a BannerEntity with an image URL, a
 * redirect URL and an empty title.
 */
package com.lorravel.skylinesdk.ui.fblike;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FBUtils {
    /**
     * Every string read uses optString, so a missing key gives an empty string instead of
     * throwing.
     */
    public static FBpageEntitiy parseJsonObject(JSONObject fbjson) {
        FBpageEntitiy fBpageEntitiy = new FBpageEntitiy();
        fBpageEntitiy.setExpurl(fbjson.optString("expurl"));
        fBpageEntitiy.setFBHomepageUrl(fbjson.optString("fbhomepageurl"));
        fBpageEntitiy.setIsvalid(fbjson.optString("isvalid"));
        fBpageEntitiy.setFacebookLikeState(fbjson.optString("fblikestate"));
        fBpageEntitiy.setShareUrl(fbjson.optString("shareurl"));
        fBpageEntitiy.setInviteUrl(fbjson.optString("inviteurl"));
        fBpageEntitiy.setInviteImageUrl(fbjson.optString("inviteimageurl"));

        // optJSONArray returns null when the key is absent or holds no array. In that case the
        // list setter is never called and the entity's image list stays null.
        JSONArray fbimages = fbjson.optJSONArray("imags");
        ArrayList<BannerEntity> fbimagesList = new ArrayList<>();

        if (fbimages != null) {
            for (int i = 0; i < fbimages.length(); i++) {
                JSONObject image = null;
                try {
                    // A non-object entry throws here. The error is printed, image stays null and
                    // the check below skips it, so [{"imgurl":"a"}, 5] yields one banner.
                    image = fbimages.getJSONObject(i);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // skip entries that are not JSON objects
                if (image == null) {
                    continue;
                }
                BannerEntity fbimage = new BannerEntity();

                fbimage.setImageUrl(image.optString("imgurl"));
                fbimage.setRedictUrl(image.optString("redricturl"));
                fbimage.setTitle("");
                fbimagesList.add(fbimage);
            }
            fBpageEntitiy.setFbImagesList(fbimagesList);
        }
        return fBpageEntitiy;
    }
}
