/*
 * Wraps output Data as a success value whose equality, hash and text depend only on that data.
 */
package unnamed;

public final class SuccessResult extends SuspendSingleton {

    public final Data outputData;

    public SuccessResult(Data mOutputData) {
        this.outputData = mOutputData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && SuccessResult.class == o.getClass()) {
            return this.outputData.equals(((SuccessResult) o).outputData);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Adds the data hash to 31 times the class-name hash, so equal outputData always gives
        // equal hash codes.
        int iHashCode = SuccessResult.class.getName().hashCode() * 31;
        return this.outputData.hashCode() + iHashCode;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
