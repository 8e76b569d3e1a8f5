/*
 * Makes sure a bundled SQLite file from the assets exists in the app's database directory, then
 * opens it read-write. The copy runs only when the file is missing, so later calls open the
 * existing file as it is.
 */
package app.recipes

import android.annotation.SuppressLint
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DatabaseHelper(val context: Context) {

    fun openDatabase(): SQLiteDatabase {
        val dbFile = context.getDatabasePath("taomlar5.db")
        if (!dbFile.exists()) {
            try {
                // Creating and closing an empty database first leaves the databases directory in
                // place for FileOutputStream, and copyDatabase then overwrites that file.
                val checkDB = context.openOrCreateDatabase("taomlar5.db", Context.MODE_PRIVATE, null)
                checkDB?.close()
                copyDatabase(dbFile)
            } catch (e: Throwable) {
                // Any failure during creation or copy is rethrown unchecked. The unfinished file
                // is deleted, so the next call copies again.
                context.deleteDatabase("taomlar5.db")
                throw RuntimeException("Error creating source database", e)
            }

        }
        return SQLiteDatabase.openDatabase(dbFile.path, null, SQLiteDatabase.OPEN_READWRITE)
    }

    @SuppressLint("WrongConstant")
    @Throws(IOException::class)
    fun copyDatabase(dbFile: File) {
        val `is` = context.assets.open("taomlar5.db")
        val os = FileOutputStream(dbFile)
        val buffer = ByteArray(1024)
        try {
            var length = `is`.read(buffer)
            // read returns -1 at the end of the stream, which ends the loop.
            while (length > 0) {
                os.write(buffer, 0, length)
                Log.d("#DB","writing>>")
                length = `is`.read(buffer)
            }

            os.flush()
        } finally {
            os.close()
            `is`.close()
        }
        Log.d("#DB","completed..")
    }

}
