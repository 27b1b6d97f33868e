package tracking;

// Who reports an ad impression and how it is defined, as checked by ImpressionDao.createImpression.
public enum CreativeType {
    DEFINED_BY_JAVASCRIPT
}
