package unnamed;

/**
 * PaddingScheme throws it when a decrypted block's padding is corrupt.
 */
public final class InvalidCipherTextException extends DataException{
  public InvalidCipherTextException(String msg){
    super(msg);
  }
}
