/*
 * Deletes one hard-coded CSV file and prints File.delete's result, which is false if the file is
 * missing or cannot be removed.
 */
import java.io.File;

public class DeleteFile {

    public static void main(String[] args) {
    File file = new File("F:\\Java Project\\WorlWideSDS_BothVersion(06-August-2015)\\ENGLISH-WorldWideSDS-TCP-RAW_LatestVersion\\2002091\\messages\\normal\\outbox\\2_msg.csv");

        boolean deleted = file.delete();
        System.out.println("Was file deleted ? : "+deleted);

    }

}
