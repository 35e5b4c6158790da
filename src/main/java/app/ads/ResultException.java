package app.ads;

public class ResultException extends RuntimeException {

    private AdError2 result;

    public ResultException(AdError2 result) {
        assert result != null;
        this.result = result;
    }

    public AdError2 getResult() {
        return result;
    }
}
