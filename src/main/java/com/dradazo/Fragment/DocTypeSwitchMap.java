package com.dradazo.Fragment;

import com.norvalia.docReader.DocumentType;

/**
 * Maps each DocumentType's ordinal to the case number of the scan-error retry switch: 1 Aadhaar,
 * 2 PAN, 3 driving licence, 4 voter id, 5 GST. Any other type stays 0 and matches no case.
 */
public abstract class DocTypeSwitchMap {
    public static final int[] $SwitchMap$com$norvalia$docReader$DocumentType;

    static {
        int[] mapping = new int[DocumentType.values().length];
        mapping[DocumentType.AADHAAR.ordinal()] = 1;
        mapping[DocumentType.PAN.ordinal()] = 2;
        mapping[DocumentType.DRIVING_LICENSE.ordinal()] = 3;
        mapping[DocumentType.VOTER_ID.ordinal()] = 4;
        mapping[DocumentType.GST.ordinal()] = 5;
        $SwitchMap$com$norvalia$docReader$DocumentType = mapping;
    }
}
