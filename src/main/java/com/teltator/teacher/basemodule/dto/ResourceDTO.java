/*
 * Holds one resource's metadata: ids, name, type, url, mime and extension, image size, audio
 * duration, processed url, serial number and scan status. It offers a Builder for chained setup.
 * The builder owns a single instance from the start, fills it through the normal setters and
 * returns that same object from build.
 */
package com.teltator.teacher.basemodule.dto;

public class ResourceDTO {
    public Long id;
    /**
     * id and resourceId are separate values, and nothing here ties one to the other.
     */
    public Long resourceId;
    public String name;
    public Byte type;
    public String url;
    public String mime;
    public String extension;
    public Integer imgHeight;
    public Integer imgWidth;
    public Long audioDuration;
    public String processedUrl;
    public Integer serialNumber;
    public Byte scanStatus;

    /**
     * Empty public no-arg constructor, so every field starts null.
     */
    public ResourceDTO() {
    }

    public Long getId() {
        return id;
    }

    public Long getResourceId() {
        return resourceId;
    }

    public String getName() {
        return name;
    }

    public Byte getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getMime() {
        return mime;
    }

    public String getExtension() {
        return extension;
    }

    public Integer getImgHeight() {
        return imgHeight;
    }

    public Integer getImgWidth() {
        return imgWidth;
    }

    public Long getAudioDuration() {
        return audioDuration;
    }

    public String getProcessedUrl() {
        return processedUrl;
    }

    public Integer getSerialNumber() {
        return serialNumber;
    }

    public Byte getScanStatus() {
        return scanStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setResourceId(Long resourceId) {
        this.resourceId = resourceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setImgHeight(Integer imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(Integer imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setAudioDuration(Long audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setProcessedUrl(String processedUrl) {
        this.processedUrl = processedUrl;
    }

    public void setSerialNumber(Integer serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setScanStatus(Byte scanStatus) {
        this.scanStatus = scanStatus;
    }

    /**
     * Each call gives a new Builder wrapping a new ResourceDTO. For example,
     * newBuilder().withId(1L).withName("a").build() yields a DTO with id 1, name a and every other
     * field null.
     */
    public static Builder newBuilder() {
        return new Builder();
    }
    public static class Builder {
        /**
         * instance is public and final, so callers can reach and change the object before build,
         * and it is the very object build later returns.
         */
        public final ResourceDTO instance;
        /**
         * Private, so builders come only from newBuilder.
         */
        private Builder() {
            instance = new ResourceDTO();
        }
        /**
         * Returns the held instance, not a copy, so calling build twice gives the same object, and
         * later with calls still change it.
         */
        public ResourceDTO build() {
            return instance;
        }
        /**
         * Each with method calls the matching setter and returns this for chaining. There are none
         * for processedUrl, serialNumber or scanStatus, which must be set on the built object.
         */
        public Builder withId(Long id) {
            instance.setId(id);
            return this;
        }
        public Builder withResourceId(Long resourceId) {
            instance.setResourceId(resourceId);
            return this;
        }
        public Builder withName(String name) {
            instance.setName(name);
            return this;
        }
        public Builder withType(Byte type) {
            instance.setType(type);
            return this;
        }
        public Builder withUrl(String url) {
            instance.setUrl(url);
            return this;
        }
        public Builder withMime(String mime) {
            instance.setMime(mime);
            return this;
        }
        public Builder withExtension(String extension) {
            instance.setExtension(extension);
            return this;
        }
        public Builder withImgHeight(Integer imgHeight) {
            instance.setImgHeight(imgHeight);
            return this;
        }
        public Builder withImgWidth(Integer imgWidth) {
            instance.setImgWidth(imgWidth);
            return this;
        }
        public Builder withAudioDuration(Long audioDuration) {
            instance.setAudioDuration(audioDuration);
            return this;
        }
    }
}
