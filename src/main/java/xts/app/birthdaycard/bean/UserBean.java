/*
 * Plain holder for one friend, filled through setters that check nothing. Any String field may be
 * null, and id stays 0 until it is set.
 */
package xts.app.birthdaycard.bean;

import java.io.Serializable;

/**
 * One friend: a row of the user table. Serializable so it can travel as the "bean" extra.
 */
public class UserBean implements Serializable {
    private int id;
    private String username;
    /**
     * Birthday as year-month-day text, e.g. 1990-01-05 for a date picked as 5 January 1990; the
     * detail screen derives age, countdown and sign from it.
     */
    private String birthdaycard;
    private String number;
    private String gx;
    private String giftname;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getBirthdaycard() {
        return birthdaycard;
    }

    public void setBirthdaycard(String birthdaycard) {
        this.birthdaycard = birthdaycard;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getGx() {
        return gx;
    }

    public void setGx(String gx) {
        this.gx = gx;
    }

    public String getGiftname() {
        return giftname;
    }

    public void setGiftname(String giftname) {
        this.giftname = giftname;
    }
}
