/*
 * Loads config.properties from the classpath once, at class initialization, into a shared
 * Properties object that every lookup reads.
 */
package com.db.server.common.utils;

import com.db.server.common.logger.LogManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/* config.properties (classpath) 설정값; 같은 이름의 시스템 프로퍼티(-Dkey=value)가 우선 */
public class ConfigManager {

    private static final Properties properties = load();

    private static Properties load() {
        Properties props = new Properties();
        try (InputStream in = ConfigManager.class.getResourceAsStream("/config.properties")) {
            // A missing file leaves the properties empty, so lookups return null unless a system
            // property supplies the key.
            if (in != null) {
                props.load(in);
            }
        } catch (IOException e) {
            LogManager.error(ConfigManager.class, "config.properties load fail", e);
        }
        return props;
    }

    public static String getProperty(String key) {
        // The file value is used only as the default, so -Dserver.port=9000 wins over the file.
        return System.getProperty(key, properties.getProperty(key));
    }
}
