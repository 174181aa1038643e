package xts.app.birthdaycard.bean;

/**
 * A row of the home screen's drawer: an icon and its label.
 */
public class Menu {
    private int icon;
    private String menuname;
    private boolean ischeck;

    /**
     * Both values are fixed at construction, since the class has no setters for them.
     */
    public Menu(int icon, String menuname) {
        this.icon = icon;
        this.menuname = menuname;
    }

    public int getIcon() {
        return icon;
    }

    public String getMenuname() {
        return menuname;
    }

    public boolean isIscheck() {
        return ischeck;
    }
}
