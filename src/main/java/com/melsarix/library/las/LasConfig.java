package com.melsarix.library.las;

/**
 * Build facts handed to LasSdk.init at start-up: path version, commit, process, build time and
 * branch. Each setter returns the config so the calls chain.
 */
public class LasConfig {

    private String pathVersion;
    private String commitSha;
    private String processName;
    private String buildTime;
    private String branch;

    public static LasConfig create() {
        return new LasConfig();
    }

    public LasConfig pathVersion(String pathVersion) {
        this.pathVersion = pathVersion;
        return this;
    }

    public LasConfig commitSha(String commitSha) {
        this.commitSha = commitSha;
        return this;
    }

    public LasConfig processName(String processName) {
        this.processName = processName;
        return this;
    }

    public LasConfig buildTime(String buildTime) {
        this.buildTime = buildTime;
        return this;
    }

    public LasConfig branch(String branch) {
        this.branch = branch;
        return this;
    }
}
