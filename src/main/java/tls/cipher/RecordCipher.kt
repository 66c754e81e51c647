package tls.cipher

/**
 * Encrypts and decrypts TLS records
 */
interface RecordCipher {

    /**
     * Encrypts [record] and returns an encrypted record.
     */
    fun encrypt(record: Jd.P_2): Jd.P_2

    /**
     * Decrypts [record] and returns a decrypted record.
     */
    fun decrypt(record: Jd.P_2): Jd.P_2
}
