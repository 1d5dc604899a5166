package net.melsalor.dicitonary.offline.module;

/**
 * One entry of the home grid: its id, the name of its drawable and its title.
 */
public class Item {
    private int id;
    private String image;
    private String title;

    public Item(int id, String image, String title) {
        this.id = id;
        this.image = image;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
