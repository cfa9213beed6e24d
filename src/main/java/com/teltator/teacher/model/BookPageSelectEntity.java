package com.teltator.teacher.model;

/**
 * <p>Title:BookPageSelectEntity

 */

public class BookPageSelectEntity {
  /*
  页码
   */
  public int pageNo;
  /*
  模板id
   */
  public int templateId;
  /*
  图片地址
   */
  public String url;
  /*
  是否被选中
   */
  public boolean selected;
}
