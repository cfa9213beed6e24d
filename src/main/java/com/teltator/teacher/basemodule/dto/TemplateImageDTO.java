/*
 * Describes one image template. It holds the image address and size, its position in the sequence,
 * type and status codes, and the ids of the related work and template book. Instances can be
 * filled through the public fields, the setters, or the nested Builder, whose with-methods call
 * the setters and return the builder for chaining.
 */
package com.teltator.teacher.basemodule.dto;

/**
 * 图片模板数据传输类
 */
public class TemplateImageDTO {

	/**
	 * 图片模板主键ID
	 */
	public Long id;	
	/**
	 * 模板地址
	 */
	public String url;	
	/**
	 * 图片高
	 */	
	public Integer height;	
	/**
	 * 图片宽
	 */	
	public Integer width;	
	/**
	 * 顺序(第几页)
	 */
	public Integer serialNumber;
	/**
	 * 图片类型
	 */
	public Byte fromStatus;
	/**
	 * 状态
	 */
	public Byte status; 	
	/**
	 * 关联关系主键ID
	 */
	public Long workId;	
	/**
	 * 模板试卷ID
	 */
	public Long templateBookId;
	
	/**
	 * Each call returns a new Builder holding a new instance. Builder's constructor is private, so
	 * this method is the only way to obtain one.
	 */
	public static Builder newBuilder() {return new Builder();}
	
	public Byte getFromStatus() {
		return fromStatus;
	}
	public Integer getHeight() {
		return height;
	}
	public Long getId() {
		return id;
	}
	public Integer getSerialNumber() {
		return serialNumber;
	}
	public Byte getStatus() {
		return status;
	}
	public Long getTemplateBookId() {
		return templateBookId;
	}
	public String getUrl() {
		return url;
	}
	public Integer getWidth() {
		return width;
	}
	public Long getWorkId() {
		return workId;
	}
	public void setFromStatus(Byte fromStatus) {
		this.fromStatus = fromStatus;
	}
	public void setHeight(Integer height) {
		this.height = height;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setSerialNumber(Integer serialNumber) {
		this.serialNumber = serialNumber;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setTemplateBookId(Long templateBookId) {
		this.templateBookId = templateBookId;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setWidth(Integer width) {
		this.width = width;
	}
	public void setWorkId(Long workId) {
		this.workId = workId;
	}

	public static class Builder{
        /**
         * Declared public and final: the reference is fixed but the object is not, so code can
         * reach and change the instance directly without calling build().
         */
        public final TemplateImageDTO instance = new TemplateImageDTO();
        
        private Builder(){}
        
        /**
         * Returns the same instance on every call, with no copy and no checks, so with-calls made
         * after build() still change the object already returned. Unset fields stay null: for
         * example, newBuilder().withId(5L).build() gives id 5 and every other field null.
         */
        public TemplateImageDTO build() { return instance;}
        public Builder withFromStatus(Byte fromStatus) {
			instance.setFromStatus(fromStatus);
			return this;
		}
        
        public Builder withHeight(Integer height) {
			instance.setHeight(height);
			return this;
		}  
        
        public Builder withId(Long id) {
			instance.setId(id);
			return this;
		}    
        
        public Builder withSerialNumber(Integer serialNumber) {
			instance.setSerialNumber(serialNumber);
			return this;
		} 
        
        public Builder withStatus(Byte status) {
			instance.setStatus(status);
			return this;
		}    
        
        public Builder withTemplateBookId(Long templateBookId) {
			instance.setTemplateBookId(templateBookId);
			return this;
		}      
        
        public Builder withUrl(String url) {
			instance.setUrl(url);
			return this;
		}        
		
        public Builder withWidth(Integer width) {
        	instance.setWidth(width);
			return this;
		}
        
        public Builder withWorkId(Long workId) {
			instance.setWorkId(workId);
			return this;
		}
    }
}
