/*
 * Copies four profile fields into static fields when constructed. The instance itself holds
 * nothing, and every new instance overwrites the previous values.
 */
package app.member.callbacks;

import com.galvetia.parecis.amore.obvora.net.parse.my.profile.ProfileData;

/**
 * The signed-in member's profile, held in static fields for the screens that show the name, the
 * phone number, the member's own recommender code or the profile picture. MainActivity builds it
 * from each profile response (new UserInfo(profile)); the My tab refreshes profileImgUrl.
 */
public class UserInfo {
    public static String userName;
    public static String phoneNumber;
    public static String recommendCode;
    public static String profileImgUrl;

    public UserInfo(ProfileData profile) {
        userName = profile.getMbrName();
        phoneNumber = profile.getHpNo();
        recommendCode = profile.getRcmdrCd();
        // getMyDto must return non-null here; otherwise construction throws after the first three
        // fields have already been replaced.
        profileImgUrl = profile.getMyDto().getMbrImgPathNm();
    }
}
