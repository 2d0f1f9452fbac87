/*
 * Stores incoming data as hex text under the directory given by the carnum.server.filepath
 * property, then turns that text into a .jpg file beside it. writeNewTxtFile can be called
 * repeatedly for the same name, appending each chunk's hex to one text file. writeImgFile later
 * reads the whole text file, strips the separators, decodes it with changeHex2Byte and writes the
 * image. It then deletes the text through removeTxtFile and returns a network-style path built
 * with getLocalIp. Each of the three file-touching methods first passes the path through
 * isInsideBase and refuses names that resolve outside the base directory.
 */
package com.db.server.common.utils;

import com.db.server.common.logger.LogManager;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class FileUtils {

    /**
     * fName must have at least four '/'-separated parts, because the split indexing below runs
     * before the try block; a shorter name throws ArrayIndexOutOfBoundsException straight to the
     * caller.
     */
    public static void writeNewTxtFile(String fName, byte[] fileData, boolean isEnd){

        StringBuffer txtFileName = new StringBuffer();

        String filePath = ConfigManager.getProperty("carnum.server.filepath");

        txtFileName.append(filePath);
        txtFileName.append("/");
        txtFileName.append(fName);
        txtFileName.append(".txt");

        LogManager.info(FileUtils.class, "============================================================");
        LogManager.info(FileUtils.class, "writeNewTxtFile() File Name : " + fName);
        LogManager.info(FileUtils.class, "============================================================");

        // The directory is built from the first four parts of fName. For example, fName
        // "a/b/c/d/e" gives the directory base/a/b/c/d and the file base/a/b/c/d/e.txt.
        StringBuilder realPath = new StringBuilder();

        realPath.append(filePath);
        realPath.append("/");
        realPath.append(fName.split("/")[0]);
        realPath.append("/");
        realPath.append(fName.split("/")[1]);
        realPath.append("/");
        realPath.append(fName.split("/")[2]);
        realPath.append("/");
        realPath.append(fName.split("/")[3]);

        try {

            File dir = new File(realPath.toString());

            // Both the directory and the file are checked, since either could resolve outside the
            // base through '..' parts; a rejected name is logged and nothing is created or
            // written.
            if (!isInsideBase(filePath, dir) || !isInsideBase(filePath, new File(txtFileName.toString()))) {
                LogManager.error(FileUtils.class,
                        "E=========================== Invalid File Name : " + fName + " ==========================");
                return;
            }

            // A failed mkdirs is only logged; the FileWriter that follows then throws, and the
            // catch below logs that too.
            if (!dir.exists()) {
                if (dir.mkdirs()) {
                    LogManager.info(FileUtils.class,
                            "============================ directory make ==========================");
                } else {
                    LogManager.error(FileUtils.class,
                            "E=========================== directory make Fail ==========================");
                }
            }

            BufferedWriter fw;

            File file = new File(txtFileName.toString());

            /* 파일이 있으면 이어쓰기, 없으면 새로 생성 */
            if (file.exists()) {
                fw = new BufferedWriter(new FileWriter(txtFileName.toString(), true));
            } else {
                fw = new BufferedWriter(new FileWriter(txtFileName.toString(), false));
            }

            /* 데이터를 16진수 문자열로 파일에 기록 */
            fw.write(ByteUtils.byteToHexString(fileData));
            fw.flush();

            // Every chunk but the last gets a trailing comma so consecutive chunks stay separated
            // in the file; writeImgFile removes the commas again before decoding.
            if (!isEnd) {
                fw.write(",");
                fw.flush();
            }

            fw.close();

        } catch (Exception e) {
            // Any failure is logged and the method returns normally, so callers cannot tell that a
            // chunk was not written.
            LogManager.error(FileUtils.class,
                    "E=========================== writeNewTxtFile Fail ==========================");
            LogManager.error(FileUtils.class, e.getMessage());
        }
    }


    /**
     * Returns the image path string on success, and null on a rejected name, a missing or
     * malformed text file, or any other exception.
     */
    public static String writeImgFile(String fName) {

        StringBuilder contents = new StringBuilder();
        String fileIp = null;

        // If the local address cannot be found, fileIp stays null and the returned path contains
        // the text "null" in its place.
        try {
            fileIp =  getLocalIp();
        } catch (UnknownHostException e1) {
            LogManager.error(FileUtils.class,
                    "E=========================== getLocalIp() Error ==========================");
            LogManager.error(FileUtils.class, e1.getMessage());
        } catch (SocketException e1) {
            LogManager.error(FileUtils.class,
                    "E=========================== getLocalIp() Error ==========================");
            LogManager.error(FileUtils.class, e1.getMessage());
        }
        String filePath = ConfigManager.getProperty("carnum.server.filepath");

        StringBuffer txtFileName = new StringBuffer();
        StringBuffer jpgFileName = new StringBuffer();

        txtFileName.append(fName);
        txtFileName.append(".txt");
        jpgFileName.append(fName);
        jpgFileName.append(".jpg");

        /* 임시저장용 */
        try {
            // File(parent, child) joins fName under the base, so fName may carry the
            // subdirectories that writeNewTxtFile created.
            File txtFile = new File(filePath, txtFileName.toString());

            if (!isInsideBase(filePath, txtFile) || !isInsideBase(filePath, new File(filePath, jpgFileName.toString()))) {
                LogManager.error(FileUtils.class,
                        "E=========================== Invalid File Name : " + fName + " ==========================");
                return null;
            }

            BufferedReader bf = new BufferedReader(new FileReader(txtFile));
            String line = null;

            // readLine drops line endings, so all lines join into one continuous hex string.
            while ((line = bf.readLine()) != null) {
                contents.append(line);
            }

            bf.close();

            String strHex = contents.toString();

            // The separators are removed so that only hex digits remain. For example, "0xFF,0xD8"
            // becomes "FFD8", which decodes to the two bytes 0xFF and 0xD8.
            strHex = strHex.replaceAll("0x", "");
            strHex = strHex.replaceAll(",", "");
            strHex = strHex.replaceAll("\n", "");
            strHex = strHex.replaceAll(" ", "");

            // An empty or odd-length result makes changeHex2Byte throw; the catch turns that into
            // a null return and the text file stays in place.
            byte[] byteData = changeHex2Byte(strHex);

            File imgFile = new File(filePath, jpgFileName.toString());
            FileOutputStream out = new FileOutputStream(imgFile);
            out.write(byteData, 0, byteData.length);
            out.close();

            if (!imgFile.exists()) {
                LogManager.error(FileUtils.class, "================================================================");
                LogManager.error(FileUtils.class, "Not Exists Image File Name : " + jpgFileName.toString());
                LogManager.error(FileUtils.class, "================================================================");
            } else {
                LogManager.info(FileUtils.class, "================================================================");
                LogManager.info(FileUtils.class, "Write Image File Name : " + jpgFileName.toString());
                LogManager.info(FileUtils.class, "================================================================");
            }

            // The text file is deleted only after the image has been written; any earlier
            // exception skips this call.
            removeTxtFile(fName);

            StringBuilder dbFileNm = new StringBuilder();

            dbFileNm.append("//");

            dbFileNm.append(fileIp);
            dbFileNm.append(filePath);
            dbFileNm.append("/");
            dbFileNm.append(fName);
            dbFileNm.append(".jpg");

            return dbFileNm.toString();

        } catch (Exception e) {
            LogManager.error(FileUtils.class,
                    "E=========================== writeImgFile Fail ==========================");
            LogManager.error(FileUtils.class, e.getMessage());
            return null;
        }



    }


    /**
     * On Windows, returns the address of the local host name. On Unix-like systems, returns the
     * first dotted address on the first non-loopback interface that has one, which skips
     * colon-form IPv6 addresses. Returns null on other systems or when no such address exists.
     */
    public static String getLocalIp() throws UnknownHostException, SocketException {

        if (Utils.isWindows()) {
            return InetAddress.getLocalHost().getHostAddress();
        } else if (Utils.isUnix()) {

            String ip = null;
            // isLoopBack stays true until a dotted address is found and then serves as the flag
            // that ends the interface loop.
            boolean isLoopBack = true;

            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();

            while (en.hasMoreElements()) {

                NetworkInterface ni = en.nextElement();

                if (ni.isLoopback()) {
                    continue;
                }

                Enumeration<InetAddress> inetAddresses =  ni.getInetAddresses();

                while (inetAddresses.hasMoreElements()) {
                    InetAddress ia = inetAddresses.nextElement();
                    if (ia.getHostAddress() != null) {
                        if (ia.getHostAddress().indexOf(".") != -1) {
                            ip = ia.getHostAddress();
                            isLoopBack = false;
                            break;
                        }
                    }
                }

                if (!isLoopBack) {
                    return ip;
                }

            }

            return ip;
        } else {
            return null;
        }

    }

    /**
     * Deletes base/fName.txt if it exists. A missing file is ignored; a name outside the base or a
     * canonicalization error is logged, and nothing is thrown.
     */
    public static void removeTxtFile(String fName) {

        String filePath = ConfigManager.getProperty("carnum.server.filepath");

        StringBuffer txtFileName = new StringBuffer();
        txtFileName.append(fName);
        txtFileName.append(".txt");

        File dFile = new File(filePath, txtFileName.toString());

        try {
            if (!isInsideBase(filePath, dFile)) {
                LogManager.error(FileUtils.class,
                        "E=========================== Invalid File Name : " + fName + " ==========================");
                return;
            }
        } catch (IOException e) {
            LogManager.error(FileUtils.class, e.getMessage());
            return;
        }

        if(dFile.exists()){
            if(  dFile.delete() ){
                LogManager.info(FileUtils.class,
                        "============================ Delete txt file =========================="
                );
            }else{
                LogManager.error(FileUtils.class,
                        "E=========================== Delete txt file fail =========================="
                );
            }
        }
    }

    /**
     * Resolves both paths with getCanonicalPath, which removes '.' and '..' and follows symbolic
     * links, then accepts the target if it equals the base or lies under it. The added separator
     * keeps a sibling such as /data/files2 from matching the base /data/files. The endsWith check
     * covers a base that already ends in a separator, such as the root.
     */
    private static boolean isInsideBase(String basePath, File target) throws IOException {
        String base = new File(basePath + "/").getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    /**
     * Each two-character pair is parsed as base 16; for example, "1Aff" gives the bytes 0x1A and
     * 0xFF. Null, empty or odd-length input throws IllegalArgumentException, and a non-hex pair
     * throws NumberFormatException, a subclass of it.
     */
    public static byte[] changeHex2Byte(String hex) throws IllegalArgumentException {
        if (hex == null || hex.length() <= 0 || hex.length() % 2 != 0) {
            throw new IllegalArgumentException();
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        for (int i = 0; i < hex.length(); i += 2) {
            int b = Integer.parseInt(hex.substring(i, i + 2), 16);
            baos.write(b);
        }

        return baos.toByteArray();

    }

}
