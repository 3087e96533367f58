/* Stand-in for Realm Java's RealmConfiguration (io.realm): the real library runs on a native core that cannot load on the JVM. */
package io.realm;

import java.io.File;

/**
 * Names a store: its file name in the directory given to {@link Realm#init}. Instances opened with
 * configurations of the same path share one in-memory store.
 */
public class RealmConfiguration {

    private final String path;

    private RealmConfiguration(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }

    /**
     * Builds a configuration in the directory that {@link Realm#init} recorded.
     */
    public static class Builder {

        private final File directory = Realm.directory;
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * An in-memory store always starts empty at the current schema, so the version, the
         * migration and the UI-thread write setting are accepted and not used.
         */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(directory == null ? name : new File(directory, name).getPath());
        }
    }
}
