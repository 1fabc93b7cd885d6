/*
 * A stream of this type writes no header of its own, so the file it appends to must already begin
 * with one from a plain ObjectOutputStream.
 */
package app.sdk.core.io;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * An ObjectOutputStream that appends to an existing object stream: instead of a second stream
 * header it writes a reset mark, which the one ObjectInputStream reading the file passes over.
 */
public class AppendableObjectOutputStream extends ObjectOutputStream {

    public AppendableObjectOutputStream(OutputStream out) throws IOException {
        super(out);
    }

    @Override
    protected void writeStreamHeader() throws IOException {
        // The superclass constructor calls this method, so the reset mark is the first thing
        // written.
        reset();
    }
}
