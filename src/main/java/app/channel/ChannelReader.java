/*
 * Reads a channel string out of an APK file. getChannelFromApk first asks ApkSigningBlockReader
 * for the raw signing block and searches that; when no block comes back it falls back to the ZIP
 * archive comment. Both paths cut the text the same way, from the last `{"` up to the last `}`.
 * Any exception, or text with no `{"`, yields an empty string rather than null.
 */
package app.channel;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import app.ui2.TextHelper;

public final class ChannelReader {

    /**
     * 从APK安装包中读取渠道信息
     */
    public static String getChannelFromApk(File apkFile) {
        try {
            // readSigningBlock returns null when the file is absent or not a regular file, when no
            // EOCD record is found, when a ZIP64 locator sits before the EOCD, or when no matching
            // block precedes the central directory; each of these falls through to the comment
            // path below.
            ByteBuffer signingBlock = ApkSigningBlockReader.readSigningBlock(apkFile);
            System.out.println( "Apk Signing Block =" + signingBlock);
            if (signingBlock == null) {
                // 没有签名块时，从ZIP注释区读取渠道信息
                return getChannelFromZipComment(apkFile);
            } else {
                return getChannelFromSigningBlock(signingBlock);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取每一个APK中的 注释区的渠道信息
     */
    public static String getChannelFromZipComment(File apkFile) {
        System.out.println("\u5f00\u59cb\u8bfb\u53d6APK\u6ce8\u91ca\u533a\u5199\u5165\u7684\u6e20\u9053\u4fe1\u606f");
        try {
            //获取 渠道配置信息 Json 串
            String zipComment = readZipComment(apkFile);
            int contenStart = -1;
            if (!TextUtils.isEmpty(zipComment)) {
                // The last `{"` is used, so any earlier brace text in the comment is skipped; for
                // `ab{"c":1}xy` the cut gives `{"c":1}xy`.
                contenStart = zipComment.lastIndexOf("{\"");
            }
            if (contenStart == -1) {
                return "";
            } else {
                zipComment = zipComment.substring(contenStart).trim();
                int contenEnd = -1;
                if (!TextUtils.isEmpty(zipComment)) {
                    contenEnd = zipComment.lastIndexOf("}");
                }
                if (contenEnd == -1) {
                    return zipComment;
                } else {
                    // Keeps everything up to and including the last `}`: in `{"c":1}xy` that brace
                    // is at index 6, so the result is `{"c":1}`; with no `}` the trimmed tail is
                    // returned as is.
                    return zipComment.substring(0, contenEnd + 1);
                }
            }
        } catch (Exception e) {
            System.out.println("APK : " + apkFile.getAbsolutePath() + " not have channel info from Zip Comment");
            return "";
        }
    }

    /**
     * 通过读取APK签名块 读取渠道信息
     */
    public static String getChannelFromSigningBlock(ByteBuffer signingBlock) {

        System.out.println("\u5f00\u59cb\u8bfb\u53d6APK\u7b7e\u540d\u5757\u5199\u5165\u7684\u6e20\u9053\u4fe1\u606f");
        if (signingBlock != null) {
            try {
                //获取 渠道配置信息 Json 串
                String ext = new String(signingBlock.array(), StandardCharsets.UTF_8);
                int contenStart = -1;
                if (!TextUtils.isEmpty(ext)) {
                    contenStart = ext.lastIndexOf("{\"");
                }
                if (contenStart == -1) {
                    return "";
                } else {
                    ext = ext.substring(contenStart).trim();
                    int contenEnd = -1;
                    if (!TextUtils.isEmpty(ext)) {
                        contenEnd = ext.lastIndexOf("}");
                    }
                    if (contenEnd == -1) {
                        return ext;
                    } else {
                        return ext.substring(0, contenEnd + 1);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * 获取ZipFile的注释区的信息
     */
    public static String readZipComment(File file) throws IOException {
        try(ZipFile zip = new ZipFile(file, ZipFile.OPEN_READ)) {
            String comment = zip.getComment();
            // ZipFile.getComment returns null when the archive has no comment; that and a comment
            // TextHelper.isNotBlank rejects both become an empty string.
            return TextHelper.isNotBlank(comment) ? comment : "";
        }
    }

}
