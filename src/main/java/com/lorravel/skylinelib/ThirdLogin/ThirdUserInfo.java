package com.lorravel.skylinelib.ThirdLogin;

/**
 * The third-party account that a sign-in reports. Every text field starts as "", so each key is
 * sent when the login request puts it into JSON (a null value would drop the key).
 */
public class ThirdUserInfo {
    private String user_id = "";
    private String email = "";
    private String name = "";
    private String gender = "";
    private String age = "";
    private String local = "";
    private String access_Token = "";
    private long expires_in;
    private long logintime;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public String getAge() {
        return age;
    }

    public String getLocal() {
        return local;
    }

    public String getAccess_Token() {
        return access_Token;
    }

    public void setAccess_Token(String access_Token) {
        this.access_Token = access_Token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public void setLogintime(long logintime) {
        this.logintime = logintime;
    }
}
