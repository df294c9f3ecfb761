/*
 * Gson model nested as settings, general, privacyStatus, read with
 * getSettings().getGeneral().getPrivacy_status(); any level may be null when the answer lacks it.
 */
package garvidor.companyapp.training.Base_Partion.Main.Model;

import com.google.gson.annotations.Expose;

/**
 * App settings fetched after the config call; the general part holds the rules (privacy) url.
 */
public class Ser_SortConfigs {
    @Expose
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }

    @Override
    public String toString() {
        // Nests the toString of each level, e.g.
        // Ser_SortConfigs{settings=Settings{general=General{privacy_status=null}}} when the status
        // is absent, or Ser_SortConfigs{settings=null} without settings.
        return "Ser_SortConfigs{settings=" + settings + "}";
    }

    public static class Settings {
        @Expose
        private General general;

        public General getGeneral() {
            return general;
        }

        @Override
        public String toString() {
            return "Settings{general=" + general + "}";
        }
    }

    public static class General {
        @Expose
        private String privacyStatus;

        public String getPrivacy_status() {
            return privacyStatus;
        }

        @Override
        public String toString() {
            return "General{privacy_status=" + privacyStatus + "}";
        }
    }
}
