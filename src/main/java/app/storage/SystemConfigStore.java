/*
 * Reads a config file through ConfigReader. When that throws or gives an empty value, it reads the
 * same name under the .SystemConfig directory through TimestampDao_Impl instead.
 */
package app.storage;

import app.util.StringUtils;

import java.io.File;

public final class SystemConfigStore {

    public static String readConfigFile(String fileName) {
        String value = "";
        try {
            value = ConfigReader.read(fileName);
        } catch (Throwable e1) {

        }
        // 为空时读取 .SystemConfig 下的文件
        if (StringUtils.isEmpty(value)) {
            value = TimestampDao_Impl.readFile(".SystemConfig" + File.separator + fileName);
        }
        return value;
    }

}
