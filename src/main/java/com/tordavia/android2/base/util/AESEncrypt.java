package com.tordavia.android2.base.util;

/**
 * 加解密对象，由SecurityEntity持有
 */
public class AESEncrypt {
}
