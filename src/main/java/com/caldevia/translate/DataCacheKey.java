/*
 * Cache key built from a source key and a signature key. Two keys match only when both parts are
 * equal, and the digest takes the source first and the signature second, so the order matters.
 */
package com.caldevia.translate;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * 数据缓存的键，由源 key 和签名组成
 */
public final class DataCacheKey implements Key {
  public final Key sourceKey;
  public final Key signature;

  public DataCacheKey(Key sourceKey, Key signature) {
    this.sourceKey = sourceKey;
    this.signature = signature;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof DataCacheKey) {
      DataCacheKey other = (DataCacheKey) o;
      // A null part throws here.
      return sourceKey.equals(other.sourceKey) && signature.equals(other.signature);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, part hashes 2 and 5 give 2*31+5 = 67.
    return sourceKey.hashCode() * 31 + signature.hashCode();
  }

  @Override
  public String toString() {
    return ToolFunctions.newBuilder("DataCacheKey{sourceKey=")
        .append(sourceKey)
        .append(", signature=")
        .append(signature)
        .append('}')
        .toString();
  }

  @Override
  public void updateDigest(@NonNull MessageDigest messageDigest) {
    sourceKey.updateDigest(messageDigest);
    signature.updateDigest(messageDigest);
  }
}
