/*
 * Provides read-only lookups into a prebuilt SQLite knot database that ships in the app's assets.
 * ensureDatabaseExists must run first: if the file is absent from the app's databases directory,
 * it lets SQLiteOpenHelper create the file and directory, closes it, and overwrites it with the
 * asset copy. Each getter then opens its own handle with openDatabase, reads one column of
 * alleknotentabelle from the first row whose knotennummer matches the argument, and closes
 * everything in finally, so the database field is null between calls. The getters for name and
 * description pick their column by the language stored in shared preferences.
 */
package app.knot.database;

import strings.KeyBuilder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

import de.Zendaria.mclang.variablen.GlobalClass;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

public final class KnotDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static and reset by each constructor call; every path here is built from it, so no path is
     * valid before a helper is constructed, and it stays empty until then.
     */
    public static String databasePath = "";
    /**
     * Handle opened by openDatabase and released by close; it is separate from the database that
     * SQLiteOpenHelper manages itself.
     */
    public SQLiteDatabase database;
    public final Context context;

    public KnotDatabaseHelper(Context context) {
        // The helper, the copy, the manual open and the delete all use the file name
        // mclangknoten.db; version 1 is the target version later passed to onUpgrade as
        // newVersion.
        super(context, "mclangknoten.db", null, 1);
        this.context = context;
        // The trailing slash is needed because the file name is appended with no separator, giving
        // <dataDir>/databases/mclangknoten.db.
        databasePath = KeyBuilder.concat(new StringBuilder(), context.getApplicationInfo().dataDir, "/databases/");
    }

    /**
     * Call once before any getter; if the file already exists nothing happens, so a stale file is
     * replaced only after deleteOldDatabase has removed it.
     */
    public final void ensureDatabaseExists() throws IOException {
        boolean exists = false;
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(databasePath);
            sb.append("mclangknoten.db");
            exists = new File(sb.toString()).exists();
        } catch (SQLiteException e) {
        }
        if (!exists) {
            // Opening through the helper creates the databases directory and an empty file, which
            // the copy depends on because FileOutputStream does not create parent directories.
            getReadableDatabase();
            try {
                // The helper's own handle must be released before the file is overwritten
                // underneath it.
                close();
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // A failed copy becomes an unchecked Error, so callers cannot recover from it
                // through the IOException this method declares.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Overwrites the target file, streaming it in 1024-byte chunks until read reports end of
     * stream. Both streams are closed, also when a read or write throws.
     */
    public final void copyDatabaseFromAssets() throws IOException {
        String path = KeyBuilder.concat(new StringBuilder(), databasePath, "mclangknoten.db");
        try (FileOutputStream fileOutputStream = new FileOutputStream(path);
             InputStream input = this.context.getAssets().open("datenbank/mclangknoten.db")) {
            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 at end of stream, which ends the loop; with a 1024-byte buffer
                // it never returns 0.
                int read = input.read(buffer);
                if (read > 0) {
                    fileOutputStream.write(buffer, 0, read);
                } else {
                    // After this return, try-with-resources closes the asset stream first, then
                    // the output file.
                    fileOutputStream.flush();
                    return;
                }
            }
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Because the constructor always passes version 1, newVersion here is 1; deleting the file
        // means the next ensureDatabaseExists finds nothing and copies the asset again.
        if (newVersion > oldVersion) {
            Log.v("Database Upgrade", "Database version higher than old.");
            deleteOldDatabase();
        }
    }

    public final void deleteOldDatabase() {
        File file = new File(KeyBuilder.concat(new StringBuilder(), databasePath, "mclangknoten.db"));
        if (file.exists()) {
            file.delete();
            PrintStream printStream = System.out;
            printStream.println("delete database file.");
            printStream.println("Patch8 = " + databasePath);
        }
        // If File.delete left the file in place, Context.deleteDatabase is tried as a fallback; it
        // also removes the journal files SQLite keeps beside the database.
        if (file.exists()) {
            this.context.deleteDatabase("mclangknoten.db");
        }
    }

    public final void openDatabase() {
        StringBuilder sb = new StringBuilder();
        sb.append(databasePath);
        sb.append("mclangknoten.db");
        // Flag 0 is SQLiteDatabase.OPEN_READWRITE without CREATE_IF_NECESSARY, so a missing file
        // throws here, and each getter reports that through its Toast.
        this.database = SQLiteDatabase.openDatabase(sb.toString(), null, 0);
    }

    @Override
    public final synchronized void close() {
        SQLiteDatabase openDatabase = this.database;
        if (openDatabase != null && openDatabase.isOpen()) {
            this.database.close();
            this.database = null;
        }
        super.close();
    }

    public final String getKnotName(String knotNumber) {
        String result = "";
        Context context = this.context;
        GlobalClass application = (GlobalClass) context.getApplicationContext();
        // The preference file DREIDANIMATION holds the language code under the key SPRACHE, and
        // _en is used when no code is stored.
        String language = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).getString("SPRACHE", "_en");
        Cursor cursor = null;
        try {
            openDatabase();
            // Column depends on the language chosen in the preferences
            String[] columns = {"knotenname_de"};
            switch (language) {
                case "_en":
                    columns = new String[]{"knotenname_eng"};
                    break;
                case "_es":
                    columns = new String[]{"knotenname_esp"};
                    break;
                case "_ru":
                    columns = new String[]{"knotenname_ru"};
                    break;
                case "_fr":
                    columns = new String[]{"knotenname_fr"};
                    break;
                case "_it":
                    columns = new String[]{"knotenname_it"};
                    break;
                case "_tuek":
                    columns = new String[]{"knotenname_tuek"};
                    break;
                case "_nl":
                    columns = new String[]{"knotenname_de"};
                    break;
                case "_sv":
                    columns = new String[]{"knotenname_sv"};
                    break;
                case "_pol":
                    columns = new String[]{"knotenname_pl"};
                    break;
                // Any code not listed above keeps the German column chosen before the switch.
                default:
                    break;
            }
            String[] selectionArgs = {knotNumber};
            // LIKE treats % and _ in knotNumber as wildcards and, in SQLite, compares ASCII
            // letters without regard to case, so several rows can match; only the first is read.
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            // Any failure, such as a missing table or column, is shown as a long Toast (duration
            // 1), and the method returns the empty string set at the start.
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // Closing here means each getter call opens and closes the database once, so two
            // getters for the same knot cost two opens.
            close();
        }
        return result;
    }

    /**
     * Same open, query and close steps as getKnotName, but always reads knotenfestigkeit, with no
     * language choice.
     */
    public final String getKnotStrength(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knotenfestigkeit"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    public final String getKnotDescription(String knotNumber) {
        Context context = this.context;
        GlobalClass application = (GlobalClass) context.getApplicationContext();
        // Same language lookup as getKnotName; codes not listed below read knotenbeschreibung_de.
        String language = context.getSharedPreferences("DREIDANIMATION", Context.MODE_PRIVATE).getString("SPRACHE", "_en");
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            // Column depends on the language chosen in the preferences
            String[] columns = {"knotenbeschreibung_de"};
            switch (language) {
                case "_en":
                    columns = new String[]{"knotenbeschreibung_eng"};
                    break;
                case "_ru":
                    columns = new String[]{"knotenbeschreibung_ru"};
                    break;
                case "_es":
                    columns = new String[]{"knotenbeschreibung_esp"};
                    break;
                case "_fr":
                    columns = new String[]{"knotenbeschreibung_fr"};
                    break;
                case "_it":
                    columns = new String[]{"knotenbeschreibung_it"};
                    break;
                case "_tuek":
                    columns = new String[]{"knotenbeschreibung_tuek"};
                    break;
                case "_nl":
                    columns = new String[]{"knotenbeschreibung_de"};
                    break;
                case "_sv":
                    columns = new String[]{"knotenbeschreibung_sv"};
                    break;
                case "_pol":
                    columns = new String[]{"knotenbeschreibung_pl"};
                    break;
                default:
                    break;
            }
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Reads knotenwarnung for the first matching knot and returns an empty string when no row
     * matches or the query fails.
     */
    public final String getKnotWarning(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knotenwarnung"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Reads knoten_typ under the same rules; the value comes back as text whatever type the column
     * stores.
     */
    public final String getKnotType(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knoten_typ"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Reads knoten_wie as text from the first matching row.
     */
    public final String getKnotHow(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knoten_wie"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Always reads the English name column, unlike getKnotName, which follows the language
     * preference.
     */
    public final String getKnotNameEnglish(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knotenname_eng"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Returns the stored knotenbild360 value as text; this method does not turn it into an image.
     */
    public final String getKnotImage360(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knotenbild360"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Reads knoten_abok under the same first-row, empty-on-failure rules.
     */
    public final String getKnotAbok(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knoten_abok"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }

    /**
     * Reads knotenbild2d as text; like every getter here, it leaves database null when it returns.
     */
    public final String getKnotImage2d(String knotNumber) {
        String result = "";
        Cursor cursor = null;
        try {
            openDatabase();
            String[] columns = {"knotenbild2d"};
            String[] selectionArgs = {knotNumber};
            cursor = this.database.query("alleknotentabelle", columns, "knotennummer LIKE ?", selectionArgs, null, null, null);
            if (cursor.moveToFirst()) {
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            Toast.makeText(this.context, e.toString(), 1).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            close();
        }
        return result;
    }
}
