package ads.report.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * Stand-in for the ads SDK's ClientInfo message inside ReportRequest (not served). Its fields are not known,
 * so protobuf-javanano keeps each one it reads as an unknown field and writes it back unchanged.
 */
public final class ClientInfo extends ExtendableMessageNano<ClientInfo> {

    @Override
    public ClientInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int tag;
        while ((tag = input.readTag()) != 0 && storeUnknownField(input, tag)) {
        }
        return this;
    }
}
