/*
 * Saves an image delivered in two chunks under the folder set by carnum.server.filepath, checks
 * the returned path, the content and that the .txt staging file is gone, then confirms a name that
 * climbs out of that folder creates nothing and yields null.
 */
package com.db.server.common.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/* 조각으로 온 차량번호 이미지를 carnum.server.filepath 아래에 저장 */
class FileUtilsTest {

    @Test
    void writesImageFromChunksInsideConfiguredFolder(@TempDir Path base) throws Exception {
        System.setProperty("carnum.server.filepath", base.toString());
        String fName = "2026/12/10/N13/12가3456";
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0x00, 0x10, 0x4A, 0x46, (byte) 0xFF, (byte) 0xD9};

        // The false call starts the .txt and the true call adds to it, as the saved image equals
        // both chunks joined.
        FileUtils.writeNewTxtFile(fName, java.util.Arrays.copyOfRange(image, 0, 6), false);
        FileUtils.writeNewTxtFile(fName, java.util.Arrays.copyOfRange(image, 6, image.length), true);
        String dbFileNm = FileUtils.writeImgFile(fName);

        assertTrue(dbFileNm.endsWith(base + "/" + fName + ".jpg"), dbFileNm);
        assertArrayEquals(image, Files.readAllBytes(base.resolve(fName + ".jpg")));
        assertFalse(new File(base.toFile(), fName + ".txt").exists());

        // 폴더 밖으로 나가는 이름은 거부
        String outside = "a/b/c/d/../../../../../escaped";
        FileUtils.writeNewTxtFile(outside, image, true);
        assertFalse(base.resolve("a").toFile().exists());
        assertFalse(base.getParent().resolve("escaped.txt").toFile().exists());
        assertNull(FileUtils.writeImgFile(outside));
    }
}
