package com.teltator.teacher.basemodule.util;

import java.math.BigDecimal;
import java.security.SecureRandom;

/**
 * @Description 数学计算工具类
 */
public class MathUtils {
    /**
     * 提供精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(final double v1, final double v2) {
        // Double.toString yields the shortest decimal form, so 0.1 + 0.2 gives 0.3 and not
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供除法运算。当发生除不尽的情况时，按被除数的精度四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(final double v1, final double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The scale of v1 is kept. For div(100, 51), v1 is "100.0" with scale 1, so 1.96… rounds
        // to 2.0. A zero divisor throws ArithmeticException.
        return b1.divide(b2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 保留两位小数
     *
     * @param val
     * @return
     */
    public static double formatDouble(double val) {
        // For example, 3.14159 × 100 rounds to 314, and 314 / 100 gives 3.14.
        return (double) Math.round(val * 100) / 100;
    }

    /**
     * 处理小数点位数
     *
     * @param number
     * @param scale  小数点位数
     * @return
     */
    public static double formatDouble(double number, int scale) {
        // Double.toString yields the shortest decimal form of the double, and rounding then applies
        // to that value.
        BigDecimal bd = new BigDecimal(Double.toString(number));
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 处理小数点位数
     *
     * @param number
     * @param scale  小数点位数
     * @return
     */
    public static float formatFloat(float number, int scale) {
        BigDecimal bd = new BigDecimal(Float.toString(number));
        return bd.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 获取4位的随机验证码
     *
     * @return
     */
    public static int getRandomCode() {
        // The result always lies in the range 1000 to 9999.
        return (new SecureRandom().nextInt(9000) + 1000);
    }

    public static void main(String[] args) {
        System.out.println((byte) 99);
        System.out.println(MathUtils.sub(100, MathUtils.div(100, 51)));
    }

    /**
     * 提供精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(final double v1, final double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(final double v1, final double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }
}
