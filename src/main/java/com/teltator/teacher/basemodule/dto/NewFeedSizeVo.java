package com.teltator.teacher.basemodule.dto;

import java.io.Serializable;

/**
 * Number of feedback replies not read yet.
 */
public class NewFeedSizeVo implements Serializable {

    public int number;

    public int getNumber() {
        return number;
    }
}
