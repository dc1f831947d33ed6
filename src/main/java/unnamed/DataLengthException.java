/*
 * Exception for output buffers that are too short or blocks that are incomplete, with or without a
 * message.
 */
package unnamed;

public final class DataLengthException extends DataException{
  public DataLengthException(){
  }
  public DataLengthException(String msg){
    super(msg);
  }
}
