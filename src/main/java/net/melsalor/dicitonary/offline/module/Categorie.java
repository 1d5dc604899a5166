/*
 * Holds one category row's id, title, image and idDatabase, set once by the constructor.
 */
package net.melsalor.dicitonary.offline.module;

/**
 * One tbcategory row.
 */
public class Categorie {
    private int id;
    private String title;
    private String image;
    private int idDatabase;

    public Categorie(int id, String title, String image, int idDatabase) {
        this.id = id;
        this.title = title;
        this.image = image;
        this.idDatabase = idDatabase;
    }
}
