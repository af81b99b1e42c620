/*
 * Computes SHA-512 over input followed by salt and returns the digest as 128 lowercase hex
 * characters, two per byte of the 64-byte digest.
 */
package com.soldanex.subtlelabs.doodhvale.utility;

import java.security.MessageDigest;

public final class HashGenerationUtils {

    public static String generateHashFromSDK(String input, String salt) {
        final String hashSequenceInfo = input + salt;
        final String algorithmName = "SHA-512";
        return calculateHash(algorithmName, hashSequenceInfo);
    }

    private static String calculateHash(String algorithmName, String input) {
        String hexStr = "";
        try {
            StringBuilder hexString;
            MessageDigest algorithm = MessageDigest.getInstance(algorithmName);
            // getBytes() uses the platform default charset.
            algorithm.update(input.getBytes());

            byte[] messageDigest = algorithm.digest();
            hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Adding 0x100 forces three hex digits and substring(1) drops the first one, so
                // leading zeros stay: 0x0A → 0x10A → "10a" → "0a".
                hexString.append(Integer.toString((aMessageDigest & 0xFF) + 0x100, 16).substring(1));
            }
            hexStr = hexString.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return hexStr;
    }
}
