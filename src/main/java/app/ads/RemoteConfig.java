package app.ads;

/**
 * The app's remote configuration. Holds the file settings: where the client certificate store is
 * (path type and path), its password, and whether debug builds skip it.
 */
public class RemoteConfig {
    public static final RemoteConfig INSTANCE = new RemoteConfig();

    private FileSettings fileSettings;

    public FileSettings getFileSettings() {
        return fileSettings;
    }

    public void setFileSettings(FileSettings fileSettings) {
        this.fileSettings = fileSettings;
    }

    public static class FileSettings {
        private String pathType;
        private String filePath;
        private String password;
        private boolean disableForDebug;

        public FileSettings(String pathType, String filePath, String password, boolean disableForDebug) {
            this.pathType = pathType;
            this.filePath = filePath;
            this.password = password;
            this.disableForDebug = disableForDebug;
        }

        public String getPathType() {
            return pathType;
        }

        public String getFilePath() {
            return filePath;
        }

        public String getPassword() {
            return password;
        }

        public boolean isDisableForDebug() {
            return disableForDebug;
        }
    }
}
