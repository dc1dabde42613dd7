/*
 * Function reference usable as a no-argument supplier: invoke casts the stored receiver to
 * androidx.activity.a, calls its e method and returns Unit.INSTANCE, and both branches of the kind
 * switch run that same call.
 */
package unnamed;

public final class ActivityCallbackTask extends FunctionReference implements SupplierFn {
    public final int kind;


    public ActivityCallbackTask(int arity, Object receiver, Class owner, String name, String signature, int kind) {
        super(arity, receiver, owner, name, signature);
        this.kind = kind;
    }


    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((androidx.activity.a) this.receiver).e();
                return Unit.INSTANCE;
            default:
                ((androidx.activity.a) this.receiver).e();
                return Unit.INSTANCE;
        }
    }
}
