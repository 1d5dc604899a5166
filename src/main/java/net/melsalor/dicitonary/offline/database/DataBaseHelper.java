/*
 * Wraps a bundled SQLite file of drugs, categories, chapters and favorites. setmDatabase copies
 * the asset into the app's database path once. Each read method then opens that file through the
 * shared mDatabase, runs one query, turns every row into a model object and closes the connection
 * again. The two favorite writers instead use getWritableDatabase, which the helper opens on the
 * same file name, and close that handle themselves. openDatabase never creates a file, so
 * setmDatabase must run before any query.
 */
package net.melsalor.dicitonary.offline.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import net.melsalor.dicitonary.offline.module.Categorie;
import net.melsalor.dicitonary.offline.module.Chapter;
import net.melsalor.dicitonary.offline.module.ItemListview;

public class DataBaseHelper extends SQLiteOpenHelper {
	 

    private Context mContext;
    private SQLiteDatabase mDatabase;
  
    public static String DBLOCATION;
    public static final String DBNAME="database.db";                                            //db name
   
    public DataBaseHelper(Context context) {


        // Version 1 is passed to the helper, and onCreate and onUpgrade are empty, so every table
        // queried below has to exist already in the file that setmDatabase copied.
        super(context, DBNAME, null, 1);

        this.mContext = context;       
    }

    /**
     * Also copies database.db from the assets to the path that openDatabase reads, when it is not
     * there yet, so later runs keep their favorites.
     */
    public static void setmDatabase(Context mContext) {

  DBLOCATION="/data/data/"+ mContext.getPackageName()+"/databases/";
        File dbFile = mContext.getDatabasePath(DBNAME);
        if (dbFile.exists()) {
            return;
        }
        // The databases folder may not exist on a fresh install, so it is created before the
        // output stream opens the target file.
        dbFile.getParentFile().mkdirs();
        try {
            InputStream in = mContext.getAssets().open(DBNAME);
            OutputStream out = new FileOutputStream(dbFile);
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the stream, which ends the loop. Each chunk of up to
            // 8192 bytes is written with its real length, so the last partial chunk adds no stray
            // bytes.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            // An I/O failure, including a missing asset, is rethrown unchecked, so callers need no
            // try block but the app stops instead of running without data.
            throw new RuntimeException("Could not copy " + DBNAME, e);
        }

    }
  
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
  
    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
  
    }
  
    public void openDatabase(){
    	

        String dbPath= mContext.getDatabasePath(DBNAME).getPath();
        // An early return while a connection is still open reuses it instead of opening a second
        // handle over mDatabase.
        if(mDatabase != null && mDatabase.isOpen()){
            return;
        }
        // OPEN_READWRITE without a create flag throws when the file is absent, which is why
        // setmDatabase has to copy it first.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }  
    public void closeDatabase(){
        if (mDatabase != null){
            mDatabase.close();
        }
    }

    public List<ItemListview> getListItem()
    {

        List<ItemListview>itemListviews = new ArrayList<>();
        // Columns are read by position from SELECT *: int at 0, text at 1, int at 2 and text at
        // 11. The drug table must keep this column order, or ItemListview receives shifted values.
        String selectQuery="SELECT * FROM drug";
        openDatabase();
        final Cursor c=mDatabase.rawQuery(selectQuery,null);
        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        c.moveToFirst();
        while(!c.isAfterLast())
        {

            itemListviews.add(new ItemListview(c.getInt(0), c.getString(1), c.getInt(2), c.getString(11)));
            c.moveToNext();

        }
        c.close();
        // Closing here leaves mDatabase closed after every query method, and the next call reopens
        // it through openDatabase.
        closeDatabase();
        return itemListviews;
    }

    public List<ItemListview> getListItemFilterByIdCat(int filterByIdCat)
    {

        List<ItemListview>itemListviews = new ArrayList<>();
        // The int is appended to the SQL, so only rows whose id_cat equals it match; an id with no
        // rows gives an empty list.
        String selectQuery="SELECT * FROM drug where id_cat="+filterByIdCat;
        openDatabase();
        final Cursor c=mDatabase.rawQuery(selectQuery,null);
        c.moveToFirst();
        while(!c.isAfterLast())
        {

            itemListviews.add(new ItemListview(c.getInt(0), c.getString(1), c.getInt(2), c.getString(11)));
            c.moveToNext();

        }
        c.close();
        closeDatabase();
        return itemListviews;
    }

    public List<ItemListview> getListItemFilterByTitle(String filterByTitle)
    {

        List<ItemListview>itemListviews = new ArrayList<>();
        String selectQuery="SELECT * FROM drug where name like ? ";
        openDatabase();
        // The filter is wrapped in percent signs and bound as an argument, so it matches anywhere
        // in the name: "asp" becomes "%asp%" and matches every name containing asp.
        final Cursor c=mDatabase.rawQuery(selectQuery,new String[]{"%"+filterByTitle+"%"});
        c.moveToFirst();
        while(!c.isAfterLast())
        {

            itemListviews.add(new ItemListview(c.getInt(0), c.getString(1), c.getInt(2), c.getString(11)));
            c.moveToNext();

        }
        c.close();
        closeDatabase();
        return itemListviews;
    }

    public List<ItemListview> getListItemFilterByTitleAndCategorie(String filterByTitle,int cat)
    {

        List<ItemListview>itemListviews = new ArrayList<>();
        // The bound name pattern and the appended category id must both hold for a row to be
        // returned.
        String selectQuery="SELECT * FROM drug where name like ?  and id_cat="+cat;
        openDatabase();
        final Cursor c=mDatabase.rawQuery(selectQuery,new String[]{"%"+filterByTitle+"%"});
        c.moveToFirst();
        while(!c.isAfterLast())
        {

            itemListviews.add(new ItemListview(c.getInt(0), c.getString(1), c.getInt(2), c.getString(11)));
            c.moveToNext();

        }
        c.close();
        closeDatabase();
        return itemListviews;
    }

    public List<Categorie> getListCategories(int dataBaseId)
    {

        List<Categorie>itemListviews = new ArrayList<>();
        String selectQuery="SELECT * FROM tbcategory ";
        openDatabase();
        final Cursor c=mDatabase.rawQuery(selectQuery,null);
        c.moveToFirst();
        while(!c.isAfterLast())
        {


            // Category rows are read by position as int, text, text, int from columns 0 to 3.
            itemListviews.add(new Categorie(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3)));
            c.moveToNext();

        }
        c.close();
        closeDatabase();
        return itemListviews;
    }


    public List<Categorie> getListCategoriesFilterByTitle(String filterByTitle,int dataBaseId)
    {

        List<Categorie>itemListviews = new ArrayList<>();
        // Same pattern matching as the drug search, applied to the title column of tbcategory.
        String selectQuery="SELECT * FROM tbcategory where title like ? ";
        openDatabase();
        final Cursor c=mDatabase.rawQuery(selectQuery,new String[]{"%"+filterByTitle+"%"});
        c.moveToFirst();
        while(!c.isAfterLast())
        {


            itemListviews.add(new Categorie(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3)));
            c.moveToNext();

        }
        c.close();
        closeDatabase();
        return itemListviews;
    }
    
  /*bookmarks operation*/
    
    public List<ItemListview> getFavoritesItemsList()
    {
        List<ItemListview> detailInfoModelList = new ArrayList<>();
        // DISTINCT collapses repeated favorite rows for one drug, since addFavoriteitem adds a row
        // on every call. Only ids present in both tables come back, in ascending favorite.id_fav
        // order.
        String selectQuery = "SELECT distinct drug.*  FROM favorite, drug where favorite.id = drug.id ORDER BY favorite.id_fav ASC";
        openDatabase();
        final Cursor cursor = mDatabase.rawQuery(selectQuery, null);
cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            detailInfoModelList.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(11)));
            cursor.moveToNext();
        }
        cursor.close();

        closeDatabase();
        return detailInfoModelList;
    }


    public List<ItemListview> getFavoritesItemsListFilterByTitle(String filterByTitle)
    {
        List<ItemListview> detailInfoModelList = new ArrayList<>();
        // Joins favorites to drugs and applies the bound name pattern, keeping the id_fav order.
        String selectQuery = "select drug.* from favorite inner join drug on drug.id = favorite.id where name like ? ORDER BY favorite.id_fav ASC ";
        openDatabase();
        final Cursor cursor = mDatabase.rawQuery(selectQuery, new String[]{"%"+filterByTitle+"%"});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            detailInfoModelList.add(new ItemListview(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getString(11)));
            cursor.moveToNext();
        }
        cursor.close();

        closeDatabase();
        return detailInfoModelList;
    }



    public boolean getFavoritesItemsByItemId(int ItemId)
    {
        boolean b;
        String selectQuery = "SELECT *  FROM favorite where id="+ItemId;
        openDatabase();
        final Cursor cursor = mDatabase.rawQuery(selectQuery, null);


        cursor.moveToFirst();
        // True when at least one favorite row carries the id, false when the query returns no row.
        if(cursor.isAfterLast()) { //"cursor" is an object of type Cursor
            b=false;
        }
        else
        {
            b=true;
        }
        cursor.close();//you can close cursor after use

        closeDatabase();
        return b;
    }


    public boolean deleteFavoriteitem(int detailId) {
        // getWritableDatabase gives the helper's own connection to the same database.db file,
        // separate from mDatabase; it is closed right after the statement runs.
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        String    deleteStatement ="delete from favorite where id=?";
        SQLiteStatement sql = sqLiteDatabase.compileStatement(deleteStatement);
        if(detailId != 0) {

            sql.bindString(1,String.valueOf(detailId));
        }
        sql.execute();
        sqLiteDatabase.close();
        // Always true, so the result says nothing about whether a row was removed.
        return true;
    }




    public boolean addFavoriteitem(int detailId) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();

        String    statement ="INSERT INTO favorite (id) VALUES (?)";
        SQLiteStatement sql = sqLiteDatabase.compileStatement(statement);
        // Each call inserts one more row, even for an id already stored; getFavoritesItemsByItemId
        // tells whether the id is already there.
        sql.bindDouble(1, detailId);
     sql.execute();
        sqLiteDatabase.close();
        return true;
    }

    public  List<Chapter> getListChapter(String language)
    {
        List<Chapter>itemListviews = new ArrayList<>();
        String selectQuery="SELECT * FROM tbchapter";
        openDatabase();
        final Cursor c=mDatabase.rawQuery(selectQuery,null);
       c.moveToFirst();
        while(!c.isAfterLast())
        {
            // Chapter is built from columns 0, 1, 2 and 4 of tbchapter; column 3 is not read.
            itemListviews.add(new Chapter(c.getInt(0), c.getString(1), c.getString(2), c.getString(4)));
            c.moveToNext();

        }
        c.close();
        closeDatabase();
        return itemListviews;
    }


    public  List<Chapter> getListChapterFilterByTitle(String filterByTitle,String sourcesLanguage)
    {
        List<Chapter>itemListviews = new ArrayList<>();
        // The pattern is matched against the judul column.
        String selectQuery="SELECT * FROM tbchapter where judul like ? ";
        openDatabase();
        final Cursor c=mDatabase.rawQuery(selectQuery,new String[]{"%"+filterByTitle+"%"});
        c.moveToFirst();
        while(!c.isAfterLast())
        {
            itemListviews.add(new Chapter(c.getInt(0), c.getString(1), c.getString(2), c.getString(4)));
            c.moveToNext();

        }
        c.close();
        closeDatabase();
        return itemListviews;
    }


}
