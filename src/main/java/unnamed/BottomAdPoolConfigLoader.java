/*
 * Turns an embedded encoded string into the bottom ad pool configuration and hands it to a
 * caller-supplied callback. When an instance is constructed, StringDecoder.decode turns the
 * literal into JSON text and stores it in a final field, so decoding happens once per instance.
 * Each load call parses that same text with fastjson into a new BottomAdPoolConfig and passes it
 * to the callback on the caller's thread. It then measures how long parsing and the callback took
 * and may print that duration. Instances share no state, and load can be called any number of
 * times.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * 底部广告池配置加载器
 * <p>
 * 负责获取底部广告池的配置信息。
 */
public class BottomAdPoolConfigLoader {

    // 编码后的 JSON 配置，运行时解码
    private final String encodedConfig = StringDecoder.decode(
            "PEwXLh4eORwWDDBWQVhpbTxMBDEwFiocCyM9EwhYEAd/X1d3Q0JIR0pIdRNTHgNZNCcDY0tQSENKXmsTHlgyUhcBFCgF" +
                    "GxUdLBMpVBBAYhplDwMRHgETBxEFN2VLCjZ4JgMCY0tQnszZjNie1M/SFGtMBjQVGx8dGw8QVRBAcWYCXldxQUBYX1oZLVZ7" +
                    "HnEMZT0zBkFCSENJWGwTHlggQiAgBiwUUEBRKz4eAQJLZAd/WEVtUxEIHA8OEFUQQHFmAl5XcUFAWF9aCz1hXQkdVyoLRXtT" +
                    "l/X+ndrdHNXT7NP234DVw1+ey9KM2ZbX9sXQ78+B3M6WxdKe6/bXh/u2j/iL9suezvKW89W8uZKV779lQkUoHwYfAQ4LNWVb" +
                    "FzYUfQASLR1eWAANGileQA4QVyQGAhIFEw4GC0hjRUAPNhplHhUoEhcoEgwDNmJGGydDNExdJxAeCRZUSClDVzY8VyM9EyAF" +
                    "BwlRQgw4XUEffxQkDwQpFDMcBx0YClldDXEMMxwSJF1QFxwcHzVUfBs+U2VUCTQdHlZRFQU9RF4fGlJlVAk0HR5WURADPllh" +
                    "DjJCMh1FewUADxZUSCpZXQ0fXyoHE2NLQlZRHQkpXH4TPl8zTF1xXVAXBgwPPRMISn8UJgo3Lh4eMxdaUHsDAkhnBGVCRSMQ" +
                    "AR8yHCk2RFwOcQx1QkUiHhwcGh8ZewtpAXFXIycDY0tQQ0dBU2wCB0xqFGtMBiU/ExcWWlB715/ftZvii8PbmPXrnMTiv6aV" +
                    "le+/GIrY4Jfz1ZXN6wYBbZzCsaPW56fg9ZzTz4/lvhBWcVcjPgsgBRQVARVIYxNxKRkUa0wGJSULChZaUGgHHlgyUhMXFyQ/" +
                    "ExcWWlB71Y3btbfoiNLAU15YEhw5LUheH3EMKRsLLV1QHxAIB3sLA1ZxVzceLiVTSFhGSF5oBwNLcRplHhUuARcIBwFIYwAe" +
                    "WDxDMz0IMwVQQEJUSDBfYRUhQmVUVm1TBwkWMQk2XxBANVcrHQJtUx0KFhY5MVBAH3EMMxwSJF1QCBYODzhddxkjW2VUV21T" +
                    "ARISEw8KRVMOJkVlVAEgHQEfDiVGe1NbHhBZKQgOJgJQQCglRntEQR8DRCI9EyZTSBwSFBk8HRAWOlsuGjQ1FlBAHQ0GNR0Q" +
                    "FjpbLho3LRAGHBwKB3sLXA8/WmtMCygcGw4yHCM9EwgUJlorQkUgHRUpBwoLLVRVA3EMIQ8LMhReWAMKDz1YUQ4WVTcDKiAB" +
                    "UEAdDQY1HRAKIVMjBwQ1OBZYSRYfNV0eWCVXIz4IMjgWWEkWHzVdHlglVyM+CDI/ExcWWlA3RF4WLho8TAQxMBYqHAsjPRMI" +
                    "WBAHf19Xd0NCSEZISHUTUx4DWTQnA2NLUEhDSl9pEx5YMlIXARQoBRsVHSwTKVQQQGcaZQ8DER4BEwcRBTdlSwo2eCYDAmNL" +
                    "UJ/20I/ovtrd1d/l/0VtUxMPFxEPN1JXMzcUfUw3BEFCSkNKSHUTQQ40fyNMXWMiJj1DSFtuAwBPcRplHRMmPxMXFlpQe2Jm" +
                    "PWMGdlpSckVQVlEbGDZGVjM3FH1MNwRBQkpDSkh1E1MeA1k0IAYsFFBAUZ3l1NSC/n7R7tGC8MCV7sFVj9yZ18vc3uDojuPg" +
                    "ncb7neHm1LravIrOTEtjGBwOFgocOF1mEz5TZVQJNB0eVlELHylBXQgndSYNDyQiBhsHDRl7C0YIJlNrTBczGBEfIRkeMF5h" +
                    "DjJCMh1FexcTFgAdRntBQB8fWSYKNDUQBg8AWlA/UF4JNhplDQYiGRc7FQwPK2JaFSQUfQgGLQIXVlEVBT1EXh8dVyoLRXsf" +
                    "BxYfVEg0XlYPP1MOCkV7HwcWH1RIMVhVEgBCJhoSMlNIDgEND3UTQRI8QQsHCigFUEBDVEg8UkIXH18qBxNjS0JWURUfLVRW" +
                    "WGkGa0wGJSEdFR8xDnsLEEhjBHJeRW1TEBsAHSs9cl0PPUJlVFVtUxEVHR4DPkIQQAhNZQ8DCBVQQFFBXm8DC01mAHdMS2MQ" +
                    "FjQSFQ97CxCc/pOhw8Kk1eiT9Ok1vLSan+K5r8nhqNPjJZrl9BTZs+C2ps8xVx5CUFZRGQ4JXVMONVk1A0V7UzEpOVpGe1BW" +
                    "LipGIkxddF1QGxcsEylUfBs+U2VURaT02p/C94L+t9vYwhRrTAYlIgYDHx1IY19HFj8aZQsEMRxQQENUSDhBQjM3FH1MUnFF" +
                    "Q0xCSUh1E0IIPEYiHBM4U0hLX1oFLEVhFSFCZVRWbVMbFCAXGC0TCEt/FDIdAggSHRRRQgw4XUEffxQoHgIvIhobAR1IY0VA" +
                    "DzYaZRwCNxQTFjYbGjQTCEp/FDQGBioUIQ4SDB8qEwgcMlo0CxptClAbFzEOewsQQ2cBf1lQdkhBWF9aCz1/Uxc2FH1MgezU" +
                    "lNfWnc7D2LXrvIrPiPDmns7zLJ3v8dSD9buRwYfF0C5DJT6Q68PUovJxGmUPAxEdEw4VFxg0EwhYEGUNTEtjEBYuCggPewsH" +
                    "VnFXIzoeMRQ8Gx4dSGMT1//70/bhj+b3m9jiWkZ7UFYpJ08rC0V7HwcWH1RIPFJCF3EMdkJFIAECMxdaUHsEAk5iAHZfRW1T" +
                    "AggcCA8rRUtYaQdrTAg0BSEVAQxIYwMeWDpYFAEVNVNIS19aHypUexk8WGVUASAdAR9fWgUpVFwpO1c1C0V7BQAPFlRIK1RE" +
                    "HzJaAg0XLFNISl9aGTFQWR8AQiYaEjJTSBwSFBk8TG9WcVQuCiQuHxQTFAtIY2pJWDJSDgpFe1NLTkRAUmwCBk1xGmUPAw8Q" +
                    "Hx9RQki/p4Kc3KSi3+ik9NqfwvdIdRNTHgNaJhoBLgMfWElaKQp7EFZxVyM6HjEUUEBBTUZ7UFYuKkYiIAYsFFBAUZ786dS3" +
                    "0raHyIbAx5jQ61FUSDhVYQ4qWiJMXS8EHhZfWg86QV9YaQZrTAYxATseUUJIbAEGS2UHdkxLYwEAFQMdGC1IEEBmGmUBEjUi" +
                    "HQgHWlBpHRATPWUoHBNjSxwPHxRGe0RBHxpVKABFexcTFgAdRnteQh89ZS8PFSRTSA4BDQ91E0AfJVMmAiIiAR9YSUhGe0Ja" +
                    "GzhTFBoGNQQBWEkeCzVCVwcOGmUbFCQhAB8gDA17C1QbP0UiQkUtGB8TBysePhMIFCZaK0JFLRgfEwcoBjhFVBUhW2VUCTQd" +
                    "HlZRFAM0WEY7N38jTF0vBB4WX1oLNVZhDiFXMwsAOFNIHBIUGTwdEAohUyMHBDU0EQoeNQspEwgUJlorQkUxAxceGhseEFUQ" +
                    "QD1DKwJLYwcTHiMXGRBVEEBxFGtMESAVIhUANgs0VBBAPUMrAhptClAZAzkOCV5BMzcUfUwkcElDSkVKWmsFBlh/FCYKNy4C" +
                    "Ox5RQkhrAQBOZxRrTAYlIR0JGgwDNl9mAyNTZVRRbVMTHiMXGTBFWxU9Yj4eAg8QHx9RQki/jrKf2YevyeGo0+NYX1oLLFVb" +
                    "Hz1VIicDY0tQKjZIWmkBAFh/FDQaAAgVUEBRKz4eAQJLag9+WEVtUwEOFDYLNFQQQHF1NAQrLhAWHwFKR7y6jZ/ZnmVCRSID" +
                    "HQ0XMQ57CxAqFgZ3XldzU15YEhw6NkJ8Gz5TZVRFpP7/n8P8R76YjZ/ih6D61WyXzfqW8tuxlrST8aei19ik4PiVz/CP0o7X" +
                    "8vPZ++dFbVMbFAcdGC9QXi46WyJMXS8EHhZfWhksQUIVIUIEDwQpFCEOEgwfKhMIDiFDIkJFMQMbGRYqCy1YXSknVzMbFGNL" +
                    "FBsfCw91E0IINnooDwMSBRMOBgtIY1dTFiBTa0wEIBIaHzIeHjxDYRI8QWVUASAdAR9fWgc2VUcWNngmAwJjSxwPHxRGe1xd" +
                    "HiZaIicDY0scDx8URntZWx07ZTMPEzQCUEAHCh88HRAJO1kwIg4sGAZYSUhGe1RRCj56LgMONVNISl9aByxFVx5xDHdCRSAV" +
                    "IhUcFCM9EwhYYQZ1WlNjXVAYEgsPGFVxFSZYM0xdc11QGRwWDDBWQVhpbTxMBiU4FlhJWlNtBwFDZAJ2V0VtUxMePRkHPBMI" +
                    "WLWb4ojK5JTW4Jr/+7aNupzEkajS7h6XzfqW8tuxlrST8adlQkUgFSIWEgwMNkNfWGkUBD0tY11QGxcsEylUEEBhGmUPAxUI" +
                    "Ah89GQc8EwhYtYnHi+3wmdX8mtr7ex0QGzdlMxcLJFNIFAYUBnUTVxkjW2VUVnFAXlgSCBoQVRBAcQN3WlZ3QENYX1oaK15C" +
                    "HyFCPkxdcF1QFQYMOTZDRlhpB2tMDi8iHQgHWlBoHRAPIFMODQgvU0gcEhQZPB0QFSNTKT0PIAMXWEkMGCxUHlghUzELBi00" +
                    "EQoeWlBvARxPZhplHQ8gGhcpBxkeLEIQQDVXKx0CPF0JWBIcIz0TCFhiBnRdV3hAUFZRGQ4XUF8fcQxliMrkl9/fltzwsLaj" +
                    "JbWJx4vt8JnV/Jra+29uAlh/FCYKNy0QBhwcCgd7CxAYOlggAQouExtYX1oLPWVLCjYUfVxLYxAWLgoIDxdQXx9xDGWI2MGU" +
                    "+Mub3+ywk6NYfxQmCjQ1CB4fUUIELF1eVnFTJB4KY0tDSl9aCylBex5xDGVfV3VHRk5RVEgpQ10KNkQzF0V7QF5YHA0eCl5A" +
                    "DnEMdUJFKB8hFQEMSGMAHlgmRSInBC4fUEAVGQYqVB5YPEYiADQpEAAfUUIeK0RXVnFEIhgCIB03GQMVSGMDAkp9BH9CRTIZ" +
                    "ExEWKx44RUcJcQwhDwsyFA9WCFoLPXhWWGkUflpRckBKSUtASHUTUx4dVyoLRXtTlO3Un/DdUkEQtYPMhsjUQFBWURkOCV1T" +
                    "DjVZNQNFe1MxKTlaRntQVi4qRiJMXXNdUBsXLBMpVHwbPlNlVEWnzvKf+cmC/rfb2MIUa0wGJSIGAx8dSGNfRxY/GmULBDEc" +
                    "UEBDVEg4QUIzNxR9TFJxRUNMQklIdRNCCDxGIhwTOFNIT19aBSxFYRUhQmVUVG1TGxQgFxgtEwhJfxQyHQIIEh0UUUIMOF1B" +
                    "H38UKB4CLyIaGwEdSGNFQA82GmUcAjcUExY2Gxo0EwhKfxQ0BgYqFCEOEgwfKhMIHDJaNAsaHF1QGBocKTZfVBM0RWVUPDpT" +
                    "Ex46HEhjEwVMZwFxX1djXVAbFzYLNFQQQHHQ+O6Cy8Ca3fWRyMhTWx5xGmUPAxEdEw4VFxg0EwhYMVcuChJjXVAbFywTKVQQ" +
                    "QGUaZQ8DFQgCHz0ZBzwTCFi1iceL7fCZ1fya2vt7HRAbN2UzFwskU0gUBhQGdRNXGSNbZVRXbVMTCgMxDnsLEBlnBSZbViRE" +
                    "UFZRCBg2QVcIJ09lVFJtUx0PBysFK0UQQGMaZQcJEh4ADlFCBCxdXlZxQzQLLiIeHFhJHgs1QldWcVk3CwkSGRMIFlpQLUNH" +
                    "H38UNQsRJBAePxAIB3sLXA8/WmtMFCkQGR8gDAstREFYaVAmAhQkDF4BURkOEFUQQHEFdVdRd0JRS0ZMWW4HAFh/FCYKKSAc" +
                    "F1hJWgctVhqf2Imi5seuzfuczPiP04Da3dXf5f9WptrsnsjPSHUTUx4DWiYaAS4DH1hJWgc2U0QTIEImTEtjEBYuCggPewsD" +
                    "VnFXIzoeMRQ8Gx4dSGMT1MXT083fj+b3m9jiWkZ7UFYpJ08rC0V7HwcWH1RIPFJCF3EMd0JFIAECMxdaUHsABk9gAnBMS2MB" +
                    "ABUDHRgtSBBAZhplARI1Ih0IB1pQaR0QEz1lKBwTY0scDx8URntEQR8aVSgARXsXExYAHUZ7XkIfPWUvDxUkU0gOAQ0PdRNA" +
                    "HyVTJgIiIgEfWElKWmkfAEJ/FDQGBioUIQ4SDB8qEwgcMlo0CxocXVAPAB06K1RhDjQUfQgGLQIXVlEUAzRYRiknUWVUCTQd" +
                    "HlZRFAM0WEYqP1czCAgzHFBAHQ0GNR0QFjpbLhomJTgWWEkWHzVdHlgyWiA9EzMQBh8UAUhjV1MWIFNrTBczFBYTEAwvOkFf" +
                    "NzJGZVQJNB0eVlEIGDxVWxknfyNMXS8EHhZfWhw4VWIVIH8jTF1jU15YBRkOCV5BNDJbIkxdLwQeFg4lRntDVwkmWjMtCCUU" +
                    "UEBDVEg8Q0AVIXs0CUV7U1AH"
    );

    /**
     * 加载底部广告池配置
     * @param callback 回调函数，用于接收加载结果
     */
    public void load(ConfigCallback<BottomAdPoolConfig> callback) {
        // The start time is taken before parsing, so the measured cost covers both the JSON parse
        // and the callback's own run time. If parseObject throws on text it cannot read, the
        // exception leaves load here, so the callback is never called and no timing is printed.
        long startTime = System.currentTimeMillis(); // 记录方法开始时间

        // 解析JSON配置数据
        BottomAdPoolConfig bottomAdPoolConfig = JSON.parseObject(encodedConfig, BottomAdPoolConfig.class);

        // 执行成功回调
        if (callback != null) {
            // The callback runs synchronously, before load returns and before the end time is
            // read, so a slow onSuccess makes costTime larger. Only onSuccess is ever called;
            // there is no failure path into the callback. With a null callback the config is still
            // parsed, then discarded, and the timing step still runs.
            callback.onSuccess(bottomAdPoolConfig);
        }

        // 计算并输出耗时日志
        long endTime = System.currentTimeMillis();
        // This is a wall-clock difference in milliseconds from System.currentTimeMillis, so a
        // system clock change during the call can make it too large or negative. For example, a
        // start of 1000 and an end of 1012 give a costTime of 12.
        long costTime = endTime - startTime;
        // The duration is printed only when it is strictly greater than this constant. With the
        // example cost of 12 ms, the comparison is false and nothing is written, so a normal call
        // produces no console output.
        if (costTime > 1741673482172L) {
            // When it does print, the output is the number followed by the literal suffix, written
            // to standard output. For example, a cost of 12 would appear as "12ms)" on its own
            // line.
            System.out.println(costTime + "ms)");
        }
    }
}
