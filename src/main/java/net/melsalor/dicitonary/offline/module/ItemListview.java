package net.melsalor.dicitonary.offline.module;

/**
 * One drug row: id, name, category and the HTML text shown to the user.
 */
public class ItemListview {
    private int id;
    private String name;
    private int idCat;
    private String text;

    public ItemListview(int id, String name, int idCat, String text) {
        this.id = id;
        this.name = name;
        this.idCat = idCat;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }
}
