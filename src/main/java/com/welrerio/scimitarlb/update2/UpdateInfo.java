package com.welrerio.scimitarlb.update2;

/**
 * update information
 */
public class UpdateInfo {

    /** if application has update **/
    private boolean hasUpdate;
    /** update application name **/
    private String name;
    /** update application download url **/
    private String url;
    /** update application version name **/
    private String version;
    /** update application short description **/
    private String description;
    /** update application new features description **/
    private String changelog;
    /** update application released date **/
    private String date;
    /** update application download size **/
    private String size;
    private String md5;
    private String packageName;
    private String releaseNotesCn;
    private String releaseNotesEn;

    /**
     * set hasUpdate
     * 
     * @param hasUpdate
     *            the hasUpdate
     */
    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    /**
     * get hasUpdate
     * 
     * @return hasUpdate
     */
    public boolean hasUpdate() {
        // This is false until setHasUpdate(true) is called, since a boolean field starts as false.
        // The other getters return null until their setters run.
        return hasUpdate;
    }

    /**
     * set name
     * 
     * @param name
     *            the name
     */
    public void setName(String name) {
        // Setters store each value as given, with no null, empty or format checks, so whatever the
        // caller supplies is handed back unchanged.
        this.name = name;
    }

    /**
     * get name
     * 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * set url
     * 
     * @param url
     *            the url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * get url
     * 
     * @return url
     */
    public String getUrl() {
        return url;
    }

    /**
     * set version
     * 
     * @param version
     *            the version
     */
    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * get version
     * 
     * @return version
     */
    public String getVersion() {
        return version;
    }

    /**
     * set description
     * 
     * @param description
     *            the description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * get description
     * 
     * @return description
     */
    public String getDescription() {
        return description;
    }

    /**
     * set changelog
     * 
     * @param changelog
     *            the changelog
     */
    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    /**
     * get changelog
     * 
     * @return changelog
     */
    public String getChangelog() {
        return changelog;
    }

    /**
     * set date
     * 
     * @param date
     *            the date
     */
    public void setDate(String date) {
        // The date is kept as text and never parsed here, so its format is whatever the caller
        // passed to setDate.
        this.date = date;
    }

    /**
     * get date
     * 
     * @return date
     */
    public String getDate() {
        return date;
    }

    /**
     * set size
     * 
     * @param size
     *            size
     */
    public void setSize(String size) {
        // The size is text too, with no unit or number implied. Anyone needing a numeric size must
        // parse it.
        this.size = size;
    }

    /**
     * get size
     * 
     * @return size
     */
    public String getSize() {
        return size;
    }

    /** newer and hasUrl are hasUpdate: the server names a download url only for a newer version **/
    public void setNewer(boolean newer) {
        this.hasUpdate = newer;
    }

    public void setHasUrl(boolean hasUrl) {
        this.hasUpdate = hasUrl;
    }

    public boolean isNewer() {
        return hasUpdate;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getMd5() {
        return md5;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setReleaseNotesCn(String releaseNotesCn) {
        this.releaseNotesCn = releaseNotesCn;
    }

    public String getReleaseNotesCn() {
        return releaseNotesCn;
    }

    public void setReleaseNotesEn(String releaseNotesEn) {
        this.releaseNotesEn = releaseNotesEn;
    }

    public String getReleaseNotesEn() {
        return releaseNotesEn;
    }
}
