/*
 * Holds one chapter row's id, judul, isi and gambar exactly as passed to the constructor, with no
 * setters.
 */
package net.melsalor.dicitonary.offline.module;

/**
 * One tbchapter row, without its language column.
 */
public class Chapter {
    private int id;
    private String judul;
    private String isi;
    private String gambar;

    public Chapter(int id, String judul, String isi, String gambar) {
        this.id = id;
        this.judul = judul;
        this.isi = isi;
        this.gambar = gambar;
    }
}
