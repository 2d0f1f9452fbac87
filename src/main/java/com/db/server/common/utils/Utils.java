package com.db.server.common.utils;

import java.nio.charset.Charset;

import org.apache.commons.lang3.StringUtils;

public class Utils {

    private static final Charset EUC_KR = Charset.forName("EUC-KR");

    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    /* 전문 필드: 왼쪽을 채워 size 글자로 (null 은 빈 문자열로) */
    public static String leftPad(String str, int size, char padChar) {
        return StringUtils.leftPad(StringUtils.defaultString(str), size, padChar);
    }

    /* 전문 필드: 오른쪽을 채워 size 글자로 (null 은 빈 문자열로) */
    public static String rightPad(String str, int size, char padChar) {
        return StringUtils.rightPad(StringUtils.defaultString(str), size, padChar);
    }

    /* 전문 필드: EUC-KR 바이트 길이가 size 가 되도록 오른쪽을 채움 (한글 1자 = 2바이트) */
    public static String rightPadByte(String str, int size, char padChar) {
        String value = StringUtils.defaultString(str);
        int byteLen = value.getBytes(EUC_KR).length;
        return byteLen >= size ? value : value + StringUtils.repeat(padChar, size - byteLen);
    }

    public static boolean isWindows() {
        return OS_NAME.contains("win");
    }

    public static boolean isUnix() {
        return OS_NAME.contains("nix") || OS_NAME.contains("nux") || OS_NAME.contains("aix");
    }
}
