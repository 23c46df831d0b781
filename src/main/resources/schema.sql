-- Tables of the receipt common module (PostgreSQL). Safe to apply again.
-- A row saved with its own id leaves the sequence alone, so such ids should stay clear of generated ones.

-- Match rule (JSON) per bank version
CREATE TABLE IF NOT EXISTS ebc_bd_match_rule (
    id           BIGSERIAL PRIMARY KEY,
    bank_version VARCHAR(100),
    match_rule   TEXT
);

-- Receipt downloads per customer, date, bank version and batch
CREATE TABLE IF NOT EXISTS ebc_receipt_info (
    id              BIGSERIAL PRIMARY KEY,
    custom_id       VARCHAR(100),
    trans_date      DATE,
    bank_version_id VARCHAR(100),
    batch_no        VARCHAR(100)
);

-- JSON of a receipt detail
CREATE TABLE IF NOT EXISTS ebc_receipt_json (
    id                BIGSERIAL PRIMARY KEY,
    receipt_detail_id VARCHAR(100),
    json              TEXT
);

-- Files of reconciliation downloads
CREATE TABLE IF NOT EXISTS reconciliation_detail (
    id                BIGSERIAL PRIMARY KEY,
    refid             BIGINT,
    status            INTEGER NOT NULL DEFAULT 0,
    file_name         VARCHAR(255),
    upload_flag       INTEGER,
    custom_id         VARCHAR(100),
    bank_version      VARCHAR(100),
    trans_date        DATE,
    reconciliation_no VARCHAR(100),
    bank_login_id     VARCHAR(100)
);
