// Stands in for the pay server's purchase verification (GoogleVerifyRequest): billing is not paid
// for here, so no purchase is ever verified.
package stubserver;

final class PayModule implements Module {
    @Override
    public void install(Routes r, StubServer server) {
        r.sdk("bzpay/v1/google/verify", c -> {
            c.state.payVerifications.add(c.body.deepCopy());
            throw ApiError.sdk(402, "failed_precondition", 9, "purchase not verified: billing is not available here");
        });
    }
}
